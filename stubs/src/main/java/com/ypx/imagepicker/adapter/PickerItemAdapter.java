// Stand-in for YImagePicker's PickerItemAdapter (com.ypx.imagepicker.adapter, not served by any registry here): the picker grid's adapter,
// named in IPickerPresenter.interceptItemClick; there is no picker grid here.
package com.ypx.imagepicker.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class PickerItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
