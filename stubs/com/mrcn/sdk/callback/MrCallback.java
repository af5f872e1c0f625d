/* Stand-in for the HuoChai channel SDK, which can't be had here. */
package com.mrcn.sdk.callback;

import com.mrcn.sdk.entity.MrError;

public interface MrCallback<T> {

    void onSuccess(T t);

    void onFail(MrError mrError);
}
