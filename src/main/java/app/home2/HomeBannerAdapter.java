/*
 * Fills each XBanner slide view from the RecommendBannerBean at the slide index: a rounded,
 * cropped background image, up to two labels parsed from typeName, the game name, and a
 * server-opening text built from subtitle. The image view gets a BannerClickListener carrying the
 * same list, the index and the bean's type, so each slide handles its own taps. corner and
 * textSize are fixed at construction and apply to every slide.
 */
package app.home2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.stx.xhb.xbanner.XBanner;
import com.galsavel.gameapp.R;
import com.galsavel.gameapp.ui.fragment.home.HomeRecommendFragment;

import java.util.List;

import app.image.ImageLoader;
import com.galsavel.gameapp.uitls.shadow.OtherUtils;
import app.util2.CommonUtils;
import app.util2.ResourceUtils;

import model.RecommendBannerBean;

/**
 * 轮播图适配器
 */
public final class HomeBannerAdapter implements XBanner.XBannerAdapter {
    public final HomeRecommendFragment fragment;
    public final List items;
    public final int corner;
    public final int textSize;

    public HomeBannerAdapter(HomeRecommendFragment fragment, List items, int corner, int textSize) {
        this.fragment = fragment;
        this.items = items;
        this.corner = corner;
        this.textSize = textSize;
    }

    @Override
    public final void loadBanner(XBanner banner, Object model, View view, int index) {
        HomeRecommendFragment fragment = this.fragment;
        List datas = this.items;
        int corner = this.corner;
        int textSize = this.textSize;
        // The bean's type also serves as the click action: 1 hides the game info block here and
        // makes a tap open the questionnaire flow.
        int action = ((RecommendBannerBean) datas.get(index)).type;
        String labelFormat = ((RecommendBannerBean) datas.get(index)).typeName;
        // A null typeName gives no labels and hides both views. Only the first two
        // labels are shown: "A,B,C" shows A and B.
        String[] labels = labelFormat == null ? new String[0] : labelFormat.split(",");
        String timeStamp = ((RecommendBannerBean) datas.get(index)).subtitle;

        ImageView icon = view.findViewById(R.id.bg_image);
        ConstraintLayout constraintLayout = view.findViewById(R.id.cl_game_info);
        TextView tv_open_service = view.findViewById(R.id.tv_open_service);
        TextView tv_label_type = view.findViewById(R.id.tv_label_type1);
        TextView tv_label_type2 = view.findViewById(R.id.tv_label_type2);
        TextView tv_game_name = view.findViewById(R.id.tv_game_name);

        // The target width is the screen width minus 16 dp, and 10 dp goes as the second argument;
        // on a 1080 px wide screen at density 3, the width is 1080 - 48 = 1032 px.
        ImageLoader.loadCroppedRoundedSized(((RecommendBannerBean) datas.get(index)).blockImg, ResourceUtils.dpToPx(10), ResourceUtils.getResources2().getDisplayMetrics().widthPixels - ResourceUtils.dpToPx(16), corner, icon);
        if (action == 1) {
            constraintLayout.setVisibility(View.GONE);
        }
        if (OtherUtils.isNotEmpty(labelFormat)) {
            tv_label_type.setVisibility(View.VISIBLE);
            tv_label_type.setText(labels[0]);
            // A single label such as "A" fills the first view and hides the second.
            if (labels.length == 1) {
                tv_label_type2.setVisibility(View.GONE);
            } else {
                tv_label_type2.setVisibility(View.VISIBLE);
                tv_label_type2.setText(labels[1]);
            }
        } else {
            tv_label_type2.setVisibility(View.GONE);
            tv_label_type.setVisibility(View.GONE);
        }
        tv_game_name.setText(((RecommendBannerBean) datas.get(index)).name);
        // subtitle must not be null here. An empty one shows the fixed dynamic-opening text at the
        // view's current size. Otherwise it is parsed as an epoch value and formatted twice: month
        // "03" and day "07" become 3 and 7 through Integer.parseInt, giving 开服\n3月7日 at textSize.
        // A non-numeric subtitle throws NumberFormatException.
        if (timeStamp.isEmpty()) {
            tv_open_service.setText("动态\n开服");
        } else {
            int month = Integer.parseInt(CommonUtils.formatEpoch(Long.parseLong(timeStamp), "MM"));
            int day = Integer.parseInt(CommonUtils.formatEpoch(Long.parseLong(timeStamp), "dd"));
            tv_open_service.setTextSize(textSize);
            tv_open_service.setText("开服\n" + month + "月" + day + "日");
        }
        icon.setOnClickListener(new BannerClickListener(fragment, datas, index, action));
    }
}
