/*
 * Stand-in for the membership service, which is billing and is not rebuilt here. It answers
 * unpaid: the user is told and the action does not run. Only a test's own call to setPaidForTest
 * may mark the user paid; no start, setting or other class does.
 */
package com.example.lib_base.member;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.hjq.toast.ToastUtils;

public class MemberUtils {

    private static boolean paid;

    public interface ActionInterface {
        void actionListener();
    }

    public static void checkFuncEnableV2(Context context, int funcType, ActionInterface actionInterface) {
        if (paid) {
            actionInterface.actionListener();
        } else {
            ToastUtils.show("开通会员后才能使用该功能");
        }
    }

    @VisibleForTesting
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }
}
