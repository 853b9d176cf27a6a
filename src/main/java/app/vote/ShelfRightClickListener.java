/*
 * Click handler for a right image in ShelfCategoryAdapter. Like the left handler, it starts
 * VoteStatusActivity through the adapter's context and passes the item's category id under the
 * category_id extra.
 */
package app.vote;

import android.content.Intent;
import android.view.View;

import com.elnelia.tp.model.ShelfFailureCategoryList;
import com.elnelia.tp.ui.main.VoteStatusActivity;

class ShelfRightClickListener implements View.OnClickListener {
    final ShelfCategoryAdapter adapter;
    private final ShelfFailureCategoryList item;

    ShelfRightClickListener(ShelfCategoryAdapter adapter, ShelfFailureCategoryList item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, VoteStatusActivity.class);
        intent.putExtra("category_id",item.getCategory_id());
        adapter.context.startActivity(intent);
    }
}
