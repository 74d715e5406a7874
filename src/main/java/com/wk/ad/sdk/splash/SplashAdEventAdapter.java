/*
 * Turns plugin ADEvent messages into SplashADListener calls by message code, and ignores unknown
 * codes.
 */
package com.wk.ad.sdk.splash;

import com.wk.ad.common.api.ADEvent;
import com.wk.ad.sdk.comm.BaseAdListener;

class SplashAdEventAdapter extends BaseAdListener {
    SplashAdEventAdapter(SplashADListener listener) {
        super(listener);
    }

    @Override
    public void onADEvent(ADEvent adEvent) {
        // Nothing is delivered while data is null.
        if(null == data) {
            return;
        }
        switch (adEvent.getMsg()) {
            case 2001:
                ((SplashADListener) data).onADDismissed();
                break;
            case 2002:
                Object[] params = adEvent.getParams();
                // A 2002 event is forwarded only when it carries exactly one Integer; any other
                // params drop it silently.
                if(params.length == 1 && params[0] instanceof Integer) {
                    int errorCode = (Integer)params[0];
                    ((SplashADListener) data).onNoAD(errorCode);
                }
                break;
            case 2003:
                ((SplashADListener) data).onADPresent();
                break;
            case 2004:
                ((SplashADListener) data).onADClicked();
                break;
        }
    }
}
