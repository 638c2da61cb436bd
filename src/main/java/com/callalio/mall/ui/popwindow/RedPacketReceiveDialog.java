/*
 * A centred popup offering a red packet, with a get button and a close button. The get button
 * calls the confirm listener and the close button calls the cancel listener; each then dismisses
 * the popup. Views and click handlers are set up in onCreate from the popup's layout. The
 * listeners are optional and are read at tap time, so setting them at any point before a tap is
 * enough.
 */
package com.callalio.mall.ui.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.callalio.mall.R;
import com.lxj.xpopup.core.CenterPopupView;

public class RedPacketReceiveDialog extends CenterPopupView {
    private final Context mContext;
    private final int itemId;
    private ImageView mRedPacketGetBtn;
    private RelativeLayout mRedPacketCloseBtn;


    private OnOperationConfirmListen mOnOperationConfirmListen;
    private OnOperationCancelListen mOnOperationCancelListen;
    public RedPacketReceiveDialog(Context context, int itemId) {
        super(context);
        mContext=context;
        this.itemId=itemId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initView runs after super.onCreate, at which point findViewById can find the layout's
        // views.
        initView();
    }

    private void initView() {
        mRedPacketGetBtn=findViewById(R.id.red_packet_get_btn);
        mRedPacketCloseBtn=findViewById(R.id.red_packet_close_btn);

        // The confirm callback runs before dismiss, while the popup is still showing.
        mRedPacketGetBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOperationConfirmListen!=null){
                    mOnOperationConfirmListen.setOperationConfirm();
                }
                dismiss();
            }
        });
        // Closing reports a cancellation first and then dismisses, the same order the get button
        // uses.
        mRedPacketCloseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnOperationCancelListen!=null){
                    mOnOperationCancelListen.setOperationCancel();
                }
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_fragment_red_packet;
    }

    public interface OnOperationConfirmListen {
        void setOperationConfirm();
    }

    /**
     * Replaces any earlier listener; null turns the callback off, and the tap still dismisses the
     * popup.
     */
    public void setOnOperationConfirmListen(OnOperationConfirmListen onOperationConfirmListen) {
        this.mOnOperationConfirmListen = onOperationConfirmListen;
    }

    public interface OnOperationCancelListen {
        void setOperationCancel();
    }
    public void setOnOperationCancelListen(OnOperationCancelListen onOperationCancelListen) {
        this.mOnOperationCancelListen = onOperationCancelListen;
    }
}
