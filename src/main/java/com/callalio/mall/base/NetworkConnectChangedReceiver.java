/*
 * Receiver that reads current connectivity on each broadcast and posts it as a NetworkChangeEvent
 * on the default EventBus.
 */
package com.callalio.mall.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.briretia.base.control.NetWorkHelper;
import com.briretia.base.event.NetworkChangeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 检测网络
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = NetWorkHelper.isNetConnected(context);
        Log.d("当前网络", "onReceive: 当前网络 "+connected);
        // Posted on onReceive's thread; subscribers then choose their own thread mode.
        EventBus.getDefault().post(new NetworkChangeEvent(connected));
    }
}
