package com.bratevo.app.reader.fragment.user;

import com.bratevo.app.common.app.EventBusCore;
import com.bratevo.app.common.fragment.BaseFragment;
import com.bratevo.app.common.model.message.MessageEvent;
import com.bratevo.app.common.model.message.MessageEventType;
import com.bratevo.app.reader.activity.user.UserLoginActivity;

/**
 * Base class for the login pages, hosted by a UserLoginActivity. The empty constructor lets the
 * system re-create a page, for example after a rotation.
 */
public class UserLoginFragment extends BaseFragment {

    private UserLoginActivity userLoginActivity;

    public UserLoginFragment() {
    }

    public UserLoginFragment(UserLoginActivity userLoginActivity) {
        this.userLoginActivity = userLoginActivity;
    }

    /** The activity the page is attached to now, which is a new one after a re-creation. */
    public UserLoginActivity getUserLoginActivity() {
        return (UserLoginActivity) getActivity();
    }

    @Override
    protected int setLayoutId() {
        // Subclasses return their own layout. This base returns 0.
        return 0;
    }

    /**
     * Both login fragments call this on success before they pop the activity. Subscribers see
     * UserLogin.
     */
    public void finishUserLogin(){
        MessageEvent event = new MessageEvent();
        event.setType(MessageEventType.UserLogin);
        EventBusCore.sharedCore().post(event);
    }
}
