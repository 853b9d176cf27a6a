/*
 * Click handler for a right vote area in VoteStatusAdapter. It reads the candidate's category and
 * vote ids at click time and asks the adapter to submit the vote.
 */
package app.vote;

import android.view.View;

import com.elnelia.tp.model.VoteListStatusItem;

class VoteStatusRightClickListener implements View.OnClickListener {
    final VoteStatusAdapter adapter;
    private final VoteListStatusItem item;

    VoteStatusRightClickListener(VoteStatusAdapter adapter, VoteListStatusItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View v) {
        String category_id = item.getCategory_id();
        String vote_id = item.getVote_id();
        adapter.submitVote(category_id, vote_id);
    }
}
