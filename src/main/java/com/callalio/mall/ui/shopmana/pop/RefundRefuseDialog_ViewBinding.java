/*
 * Fills the four annotated view fields of RefundRefuseDialog from a source view and, in unbind,
 * sets them back to null. Unlike the agree dialog's binding it attaches no click listeners, since
 * the dialog sets its own in onCreate.
 */
package com.callalio.mall.ui.shopmana.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callalio.mall.R;

public class RefundRefuseDialog_ViewBinding implements Unbinder {
    private RefundRefuseDialog target;

    public RefundRefuseDialog_ViewBinding(RefundRefuseDialog target) {
        // The dialog itself is the view searched for the ids.
        this(target, target);
    }

    public RefundRefuseDialog_ViewBinding(RefundRefuseDialog target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, with the quoted field
        // name in the message.
        target.returnRefuseDialogCloseBtn = Utils.findRequiredViewAsType(source, R.id.return_refuse_dialog_close_btn, "field 'returnRefuseDialogCloseBtn'", RelativeLayout.class);
        target.returnRefuseDialogConfirmBtn = Utils.findRequiredViewAsType(source, R.id.return_refuse_dialog_confirm_btn, "field 'returnRefuseDialogConfirmBtn'", TextView.class);
        target.returnRefuseDialogInputEt = Utils.findRequiredViewAsType(source, R.id.return_refuse_dialog_input_et, "field 'returnRefuseDialogInputEt'", EditText.class);
        target.returnRefuseDialogInputSize = Utils.findRequiredViewAsType(source, R.id.return_refuse_dialog_input_size, "field 'returnRefuseDialogInputSize'", TextView.class);
    }

    @Override
    public void unbind() {
        RefundRefuseDialog target = this.target;
        // Only one unbind is allowed, and a repeat call throws. The listeners the dialog attached
        // stay on the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.returnRefuseDialogCloseBtn = null;
        target.returnRefuseDialogConfirmBtn = null;
        target.returnRefuseDialogInputEt = null;
        target.returnRefuseDialogInputSize = null;
    }
}
