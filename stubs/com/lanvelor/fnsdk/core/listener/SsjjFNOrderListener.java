/* Stand-in for the FNSDK core, which can't be had here. */
package com.lanvelor.fnsdk.core.listener;

import android.os.Bundle;

import com.lanvelor.fnsdk.core.SsjjFNException;

public interface SsjjFNOrderListener {

    void onCompleted(Bundle result);

    void onException(SsjjFNException e);
}
