// Stand-in for Play services Tasks (com.google.android.gms:play-services-tasks): the completion callback.
package com.google.android.gms.tasks;

import android.support.annotation.NonNull;

public interface OnCompleteListener<TResult> {
    void onComplete(@NonNull Task<TResult> task);
}
