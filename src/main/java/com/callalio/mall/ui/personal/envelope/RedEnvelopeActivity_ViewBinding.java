/*
 * Connects RedEnvelopeActivity's @BindView fields to their views and later releases them, in the
 * form ButterKnife uses for a binding class. Each lookup fails with an exception naming the field
 * if the id is missing or the view has another type. unbind clears every bound field and the
 * target reference, so it can run only once: a second call throws IllegalStateException.
 */
package com.callalio.mall.ui.personal.envelope;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.briretia.base.widget.MyTitleView;

public class RedEnvelopeActivity_ViewBinding implements Unbinder {
    private RedEnvelopeActivity target;

    public RedEnvelopeActivity_ViewBinding(RedEnvelopeActivity target) {
        // Views are looked up at once in the window's decor view, so the layout must already be
        // set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Assigns the fields in declaration order; the first failed lookup stops the constructor, and
     * the fields after it stay unassigned.
     */
    public RedEnvelopeActivity_ViewBinding(RedEnvelopeActivity target, View source) {
        this.target = target;

        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.userRedEnvelopeMoeny = Utils.findRequiredViewAsType(source, R.id.user_red_envelope_moeny, "field 'userRedEnvelopeMoeny'", TextView.class);
        target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
        target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
        target.listNoDataBtn = Utils.findRequiredViewAsType(source, R.id.list_no_data_btn, "field 'listNoDataBtn'", TextView.class);
        target.listNoDataLay = Utils.findRequiredViewAsType(source, R.id.list_no_data_lay, "field 'listNoDataLay'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        RedEnvelopeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later call fail the check above instead of clearing the
        // fields again.
        this.target = null;

        target.topTitle = null;
        target.userRedEnvelopeMoeny = null;
        target.listNoDataImv = null;
        target.listNoDataTv = null;
        target.listNoDataBtn = null;
        target.listNoDataLay = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }
}
