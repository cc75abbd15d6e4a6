package app.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * @Description: 接口监听
 */
public interface AdapterItemListener {


  /**
  * @Title onItemClick
  * @Description item点击事件
  */
  void onItemClick(@NonNull BaseQuickAdapter adapter, int position);
}
