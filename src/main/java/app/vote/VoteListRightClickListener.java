/*
 * Handles a click on a right image from VoteListAdapter in the same way as the left handler. A
 * type of jump, in any case, starts ElneLiaDetailActivity with the title and jump_url extras.
 * Every other type, null included, goes to the adapter's ItemSelectListener when it is not null.
 */
package app.vote;

import android.content.Intent;
import android.view.View;

import com.elnelia.tp.model.VoteListModel;
import com.elnelia.tp.ui.main.ElneLiaDetailActivity;

class VoteListRightClickListener implements View.OnClickListener {
    final VoteListAdapter adapter;
    private final VoteListModel model;

    VoteListRightClickListener(VoteListAdapter adapter, VoteListModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    public void onClick(View v) {
        String type = model.getType();
        String title = model.getCategory_name();
        String info = model.getSummary();
        String imgUrl = model.getOrder_url();
        String href = model.getJump_url();
        if ("jump".equalsIgnoreCase(type)) {
            Intent intent = new Intent(adapter.context, ElneLiaDetailActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("jump_url", href);
            adapter.context.startActivity(intent);
        } else {
            if (adapter.listener != null)
                adapter.listener.onItemClick(title, info, imgUrl, href);
        }
    }
}
