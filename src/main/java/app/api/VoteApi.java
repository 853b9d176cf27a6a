/*
 * Provides one method per vote endpoint. Each method builds a fresh RequestParams, adds only the
 * keys that endpoint needs, and sends it as a POST through ApiRequester.postModel, which also adds
 * app_id and did. Each reply is parsed into the model class named at the call and delivered to the
 * caller's ObjectCallback.
 */
package app.api;

import app.http.ObjectCallback;
import app.http.RequestParams;

import com.elnelia.commonbase.BaseApi;
import com.elnelia.tp.model.AllVoteModel;
import com.elnelia.tp.model.MyInfoModel;
import com.elnelia.tp.model.ShelfFailureModel;
import com.elnelia.tp.model.StringModel;
import com.elnelia.tp.model.VoteListStatusModel;

public class VoteApi extends BaseApi {
    private static VoteApi api;

    /**
     * Private, so the only instance comes from getInstance.
     */
    private VoteApi() {
    }

    public static VoteApi getInstance() {
        if (api == null) {
            api = new VoteApi();
        }
        return api;
    }

    /**
     * Sends no keys of its own, so the body holds only the common parameters.
     */
    public void loadAllVotes(ObjectCallback<AllVoteModel> callback) {
        RequestParams params = new RequestParams();
        ApiRequester.getInstance().postModel(AllVoteModel.class, ApiUrls.HOME_INDEX_URL, params, callback);
    }

    public void loadShelfFailure(ObjectCallback<ShelfFailureModel> callback) {
        RequestParams params = new RequestParams();
        ApiRequester.getInstance().postModel(ShelfFailureModel.class, ApiUrls.VOTE_INDEX_URL, params, callback);
    }

    public void loadVoteList(String categoryId, ObjectCallback<VoteListStatusModel> callback) {
        RequestParams params = new RequestParams();
        params.put("category_id", categoryId);
        ApiRequester.getInstance().postModel(VoteListStatusModel.class, ApiUrls.VOTE_CATEGORY_URL, params, callback);
    }

    /**
     * Sends category_id and vote_id together. The StringModel reply's data is what
     * VoteSubmitCallback shows as a toast.
     */
    public void submitVote(String categoryId, String voteId, ObjectCallback<StringModel> callback) {
        RequestParams params = new RequestParams();
        params.put("category_id", categoryId);
        params.put("vote_id", voteId);
        ApiRequester.getInstance().postModel(StringModel.class, ApiUrls.SUBMIT_VOTE_URL, params, callback);
    }

    public void loadMyInfo(ObjectCallback<MyInfoModel> callback) {
        RequestParams params = new RequestParams();
        ApiRequester.getInstance().postModel(MyInfoModel.class, ApiUrls.MY_INFO_URL, params, callback);
    }
}
