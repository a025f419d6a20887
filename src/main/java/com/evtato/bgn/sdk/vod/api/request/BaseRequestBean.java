/*
 * Turns the instance fields of a concrete request subclass into a flat map of request parameters
 * by reflection. getParamMap hands the object to serializeObject. serializeObject asks
 * createFieldList for the fields of the runtime class and each superclass up to this base, drops
 * static, final, requestURI and requestHeader fields, and turns each remaining value into a string
 * keyed by its field name. Subclasses pick the HTTP method through getRequestMethod and may supply
 * headers by overriding getRequestHeader.
 */
package com.evtato.bgn.sdk.vod.api.request;

import com.evtato.bgn.sdk.vod.api.BaseBean;
import com.evtato.bgn.sdk.vod.util.AppLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * リクエストパラメータの基底クラス。
 * サブクラスのフィールド名と値がそのままリクエストパラメータになります。
 */
public abstract class BaseRequestBean implements BaseBean {
    private static final long serialVersionUID = -8523320660437203658L;
    private String requestURI;

    /**
     * リクエスト方法
     */
    public static enum RequestMethod {
        HTTP_GET,
        HTTP_POST
    }

    /**
     * 指定のオブジェクトからフィールド一覧を作成する。
     * @param clazz 処理対象のクラス。
     * @return ArrayList<Field>
     */
    private ArrayList<Field> createFieldList(Class<? extends Object> clazz) {
        // Fields of the given class come first, then those of each superclass in turn; the
        // recursion stops only on reaching BaseRequestBean, so clazz must be this base or a
        // subclass of it.
        ArrayList<Field> fieldList = new ArrayList<Field>();
        Field[] fields = clazz.getDeclaredFields();
        for ( Field f : fields ){
            fieldList.add(f);
        }

        if ( clazz != BaseRequestBean.class ) {
            // スーパークラスのフィールド一覧を追加します。
            fieldList.addAll(createFieldList(clazz.getSuperclass()));
        }

        return fieldList;
    }

    /**
     * プロパティの値が有効かどうかを判定する。
     * @param value プロパティの値。
     * @return true : 有効, false : 無効。
     */
    private boolean isValidValue(Object value) {
        if (!(value instanceof Number)) {
            return true;
        }

        // Integer.MIN_VALUE marks a number as unset: an int holding -2147483648 yields false, and
        // so does a Double such as -2147483648.5, because longValue truncates it to that same
        // value.
        if (((Number) value).longValue() == Integer.MIN_VALUE ) {
            return false;
        }

        return true;
    }

    /**
     * 指定リクエストから各パラメータの値を、パラメータのkeyと値をセットでHashMapに格納し返す。
     * @param packetData 対象のリクエスト。
     * @param rootName キー名の接頭辞。
     */
    private HashMap<String, String> serializeObject(Object packetData, String rootName) {
        String name = "";

        // 格納用データを作成します。
        HashMap<String, String> objData = new HashMap<String, String>();

        // フィールド一覧を取得します。
        ArrayList<Field> fieldList = createFieldList(packetData.getClass());

        for ( Field field : fieldList ){
            try {
                int modifiers = field.getModifiers();

                // 静的変数, 定数は除外します。
                if ( Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) ) {
                    continue;
                }

                // フィールド名を取得します。
                name = field.getName();

                // ターゲットURI, リクエストヘッダは除外します。
                if ( name.equals("requestURI") || name.equals("requestHeader") ) {
                    continue;
                }

                field.setAccessible(true);

                // Primitive fields come back boxed, so an int left at its default is sent as "0"
                // rather than omitted.
                Object obj = field.get(packetData);

                /**
                 * 優先順序
                 * 1. null
                 * 2. String
                 * 3. Collection
                 * 4. Array
                 * 5. その他
                 */
                String val = null;
                if ( obj == null ) {
                    // A null field is still sent, as an empty string.
                    val = "";
                } else if ( obj instanceof String ) {
                    val = (String)obj;
                } else if ( obj instanceof Collection ) {
                } else if ( obj.getClass().isArray() ) {
                } else if ( true == isValidValue(obj) ){
                    val = obj.toString();
                }

                // val is still null only for collections, arrays and numbers rejected by
                // isValidValue, and those fields get no key.
                if ( val != null ) {
                    objData.put(rootName + name, val);
                }
            } catch (Exception e) {
                // A failure on one field is logged and the loop moves on, so the other fields are
                // still returned.
                AppLog.logException("BaseRequestBean#serializeObject", e);
            }
        }

        return objData;
    }

    /**
     * ヘッダマップを取得するメソッドです。
     * ヘッダのputを行わない場合はNULLを返却します。
     *
     * @return ヘッダマップ。
     */
    public HashMap<String, String> getRequestHeader() {
        return null;
    }

    /**
     * パラメータを取得するメソッドです。
     *
     * @return パラメータマップ。
     */
    public HashMap<String, String> getParamMap() {
        return serializeObject(this, "");
    }

    public abstract RequestMethod getRequestMethod();
    public String getRequestURI() {
        return requestURI;
    }

    public void setRequestURI(String requestURI) {
        this.requestURI = requestURI;
    }
}
