package app.adapter;

import androidx.annotation.NonNull;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * @Description: 接口监听
 */
public interface AdapterItemListener extends OnItemClickListener {


  /**
  * @Title onItemClick
  * @Description item点击事件
  */
  void onItemClick(@NonNull BaseQuickAdapter adapter, int position);

  /**
   * The list's own item-click callback; the clicked view is not needed.
   */
  @Override
  default void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    onItemClick(adapter, position);
  }
}
