/*
 * Drives a label-filtered game list. A label click makes that label the only selected one and
 * loads its first page. stop and start then request the first page or the next page for that
 * label. All three share the fragment's page counter and selectedLabelId, so paging always follows
 * the label picked most recently.
 */
package app.ui.findgame;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galsavel.gameapp.ui.fragment.findgame.newService.ClassificationFragment;

import java.util.HashMap;

import app.adapter.AdapterItemListener;
import app.callbacks.Startable;
import app.callbacks.Stoppable;
import model.LabelItem;
import network.ApiUrls;
import network.NetKit;

public final class ClassificationEventListener implements AdapterItemListener,
        Stoppable,
        Startable {
    public final ClassificationFragment fragment;

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, int position) {
        // Walks every label so that only the clicked one stays selected; with four labels and
        // position 2, entries 0, 1 and 3 become false and entry 2 becomes true.
        for (int i = 0; i < fragment.classificationLabelAdapter.getData().size(); i++) {
            if (i == position) {
                ((LabelItem) fragment.classificationLabelAdapter.getData().get(i)).selected = true;
            } else {
                ((LabelItem) fragment.classificationLabelAdapter.getData().get(i)).selected = false;
            }
        }
        fragment.classificationLabelAdapter.notifyDataSetChanged();
        // Stored before loading so later stop and start calls page through this label; page goes
        // back to 1 because the list starts over.
        fragment.selectedLabelId = ((LabelItem) fragment.classificationLabelAdapter.getData().get(position)).id;
        fragment.page = 1;
        fragment.loadLabelItems(((LabelItem) fragment.classificationLabelAdapter.getData().get(position)).id, 1);
    }

    // reloads the first page
    @Override
    public void stop() {
        fragment.page = 1;
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("id", String.valueOf(fragment.selectedLabelId));
        stringStringHashMap.put("page", String.valueOf(fragment.page));
        // Both paging requests post to labelGameList through the same fragment callback and differ
        // only in the page value and this last tag argument.
        NetKit.post2(ApiUrls.labelGameList, fragment.callback, stringStringHashMap, "labelItemData");
    }

    // loads the next page
    @Override
    public void start() {
        // Incremented before the request is built, so after page 1 has loaded this asks for page
        // 2.
        fragment.page++;
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("id", String.valueOf(fragment.selectedLabelId));
        stringStringHashMap.put("page", String.valueOf(fragment.page));
        NetKit.post2(ApiUrls.labelGameList, fragment.callback, stringStringHashMap, "labelItemLoadMoreData");
    }

    public ClassificationEventListener(ClassificationFragment fragment) {

        this.fragment = fragment;
    }
}
