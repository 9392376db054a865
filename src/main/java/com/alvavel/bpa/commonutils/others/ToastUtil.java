package com.alvavel.bpa.commonutils.others;

import android.content.Context;
import android.widget.Toast;

/**
 * toast工具类
 */
public class ToastUtil {
    /**
     * 使用默认的toast弹出长时间提示
     * @param context 上下文对象
     * @param message 消息内容
     */
    public static void showLongMessage(Context context, String message){
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
    /**
     * 使用默认的toast弹出短时间提示
     * @param context 上下文对象
     * @param message 消息内容
     */
    public static void showShortMessage(Context context, String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
