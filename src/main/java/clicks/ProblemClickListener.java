/*
 * Opens ProblemDetailsActivity for one ProblemBean when the view is clicked. It starts the
 * activity from the adapter's context and passes the bean under the "itemDetails" extra.
 */
package clicks;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.mine.question.adapter.ProblemActivityAdapter;
import com.galsavel.gameapp.ui.activity.order.ProblemDetailsActivity;

import model.ProblemBean;

public final class ProblemClickListener implements View.OnClickListener {

    public final ProblemActivityAdapter adapter;
    public final ProblemBean item;

    public ProblemClickListener(ProblemActivityAdapter adapter, ProblemBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The bean travels as an Intent extra, so it has to be Serializable or Parcelable for
        // putExtra to accept it.
        adapter.getContext().startActivity(new Intent(adapter.getContext(), ProblemDetailsActivity.class).putExtra("itemDetails", item));
    }
}
