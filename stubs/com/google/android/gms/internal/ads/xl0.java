// Stand-in for an R8-merged library class (obfuscated name), called members only: as (result, code, kind) a
// pair (fields j, i); as (Context) an AlertDialog.Builder whose j holds the dialog params.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import app.receiver.f_2;
import app.receiver.j_2;

public class xl0 {
    public Object j;
    public int i;

    public xl0(Object j, int i, int kind) {
        this.j = j;
        this.i = i;
    }

    public xl0(Context context) {
        this.j = new f_2(context);
    }

    public void n(int titleId) {
        f_2 params = (f_2) j;
        params.title = params.a.getText(titleId);
    }

    public void m(int textId, DialogInterface.OnClickListener listener) {
        f_2 params = (f_2) j;
        params.positiveText = params.a.getText(textId);
        params.positiveListener = listener;
    }

    public void o(View view) {
        ((f_2) j).view = view;
    }

    public j_2 j() {
        return new j_2((f_2) j);
    }
}
