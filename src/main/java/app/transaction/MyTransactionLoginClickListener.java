/*
 * Opens the login screen from the fragment's host activity when the bound view is clicked,
 * whatever that view is.
 */
package app.transaction;

import android.content.Intent;
import android.view.View;

import com.galsavel.gameapp.ui.activity.login.LoginVerActivity;
import com.galsavel.gameapp.ui.fragment.transaction.home.MyTransactionFragment;

public final class MyTransactionLoginClickListener implements View.OnClickListener {
    public final MyTransactionFragment fragment;

    public MyTransactionLoginClickListener(MyTransactionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The intent is built against getActivity(), so the fragment has to be attached when the
        // click arrives.
        Intent intent = new Intent(fragment.getActivity(), LoginVerActivity.class);
        fragment.startActivity(intent);
    }
}
