/*
 * Handles the reply to a vote submission. On success it shows the server's data string as a toast
 * and posts a RefreshVoteEvent on the default EventBus so subscribers can reload; on error it only
 * shows the message.
 */
package app.vote;

import app.http.ObjectCallback;

import app.util.ToastUtils;

import com.elnelia.tp.eventbus.RefreshVoteEvent;
import com.elnelia.tp.model.StringModel;

import org.greenrobot.eventbus.EventBus;

class VoteSubmitCallback implements ObjectCallback<StringModel> {
    final VoteStatusAdapter owner;

    VoteSubmitCallback(VoteStatusAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(StringModel stringModel) {
        ToastUtils.showToast(stringModel.getData());
        EventBus.getDefault().post(new RefreshVoteEvent());
    }

    @Override
    public void onError(int errorCode, String message) {
        ToastUtils.showToast(message);
    }
}
