/*
 * Runnable that parses one response body on JsonApiManager's executor and reports the outcome to a
 * Handler through the owner's send methods. It reads ret first. Only a ret equal to SUCCESS leads
 * to fastjson parsing into the shape the mode selects; any other ret is sent as an error carrying
 * the server's msg. Each branch ends in one send call, whether for an empty body, a bad envelope,
 * a failed parse or the result.
 */
package app.http;

import android.os.Handler;

import com.alibaba.fastjson.JSON;

import com.alibaba.fastjson.parser.Feature;

import com.elnelia.commonbase.BaseModel;

import org.json.JSONException;
import org.json.JSONObject;

class ResponseParser implements Runnable {
    final JsonApiManager owner;
    private final String body;
    private final Handler handler;
    private final int mode;
    private final Class type;

    ResponseParser(JsonApiManager owner, String body, Handler handler, int mode, Class type) {
        this.owner = owner;
        this.body = body;
        this.handler = handler;
        this.mode = mode;
        this.type = type;
    }

    @Override
    public void run() {
        // A null or empty body gives ERR_UNKNOWN with a fixed text, before any JSON parsing.
        if (this.body == null || "".equals(this.body)) {
            owner.sendErrorMessage(handler, BaseHttpManager.ERR_UNKNOWN, "response is nothing");
            return;
        }
        // On success only ret is set on the model before list and model modes pass it on.
        BaseModel model = new BaseModel();
        JSONObject json = null;
        // 1.拿到ret,msg,并判断ret
        try {
            json = new JSONObject(this.body);
            // getInt also accepts a numeric string such as "0". A missing or non-numeric ret
            // throws JSONException and ends in ERR_JSON_FORMAT.
            int ret = json.getInt(BaseHttpManager.KEY_RET);
            model.setRet(ret);
            if (ret == BaseHttpManager.SUCCESS) {
                // 2.把data转换为泛型对象并发送结果
                try {
                    Object data = null;
                    if (mode == JsonApiManager.MODE_OBJECT) { // pass by object_callback
                        // Object mode maps the whole body, not just data, onto the type, ignoring
                        // fields that do not match.
                        data = JSON.parseObject(this.body, type,
                                Feature.IgnoreNotMatch);
                    } else if (mode == JsonApiManager.MODE_LIST) { // pass by list_callback
                        ResponseData<Object> resp = new ResponseData<Object>();
                        data = resp;
                        resp.setModel(model);
                        // Parses the data field as a JSON array of type, so
                        // {"ret":0,"msg":"","data":[{...},{...}]} yields a two-element list.
                        resp.setList(JSON.parseArray(json.getString("data"),
                                type));
                    } else if (mode == JsonApiManager.MODE_MODEL) { // pass by model_callback
                        ResponseData<Object> resp = new ResponseData<Object>();
                        data = resp;
                        resp.setModel(model);
                        resp.setData(JSON.parseObject(json.getString("data"),
                                type, Feature.IgnoreNotMatch));
                    }
                    // A mode other than the three gives a null result.
                    owner.sendResult(handler, data);
                } catch (Exception e) {
                    // After any parse failure, the code first tries to report the body's Detail
                    // field as ERR_DETAIL. If that field is absent, ERR_JSON_PARSE is sent with
                    // its fixed text.
                    e.printStackTrace();
                    try {
                        JSONObject json2 = new JSONObject(this.body);
                        owner.sendErrorMessage(handler, BaseHttpManager.ERR_DETAIL,
                                json2.getString("Detail"));
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        owner.sendError(handler, BaseHttpManager.ERR_JSON_PARSE);
                    }
                }
            } else {
                // A non-success ret becomes the error code and the server's msg the text. A
                // missing msg throws, and ERR_JSON_FORMAT is reported instead.
                model.setMsg(json.getString(BaseHttpManager.KEY_MSG));
                owner.sendErrorMessage(handler, ret, json.getString(BaseHttpManager.KEY_MSG));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Reached when the body is not a JSON object or lacks ret.
            owner.sendError(handler, BaseHttpManager.ERR_JSON_FORMAT);
        }
    }
}
