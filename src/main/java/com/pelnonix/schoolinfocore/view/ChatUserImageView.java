/*
 * Takes online-user changes on the main thread, but only while an instance is registered on Bus.
 */
package com.pelnonix.schoolinfocore.view;

import com.pelnonix.schoolinfocore.event.conversation.OnlineUsersChangedEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatUserImageView {
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnlineUsersChanged(OnlineUsersChangedEvent event) {
    }
}
