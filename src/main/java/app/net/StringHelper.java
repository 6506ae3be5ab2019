/*
 * Static helpers with no fields of their own, each doing one small step. Most append parts to a
 * caller-supplied StringBuilder or join values with +, then pass the text to a view, a log, a
 * request model, a security provider or an activity launch. The methods that take a builder change
 * the caller's builder, so the added text stays after return and repeated calls on one builder
 * keep adding to it. Others create intents, maps or list decorations, or forward to fastjson,
 * RecyclerView and listener calls. No method depends on another, so no call order is needed.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.SpaceItemDecoration;
import app.market.fund.chart.DetailItem;
import app.ui.recycler.CommonViewHolder;
import app.util.NetworkClient;
import app.util.JsonParseFunction2;

import com.alibaba.fastjson.asm.MethodWriter;
import com.alibaba.fastjson.parser.JSONLexerBase;
import com.alibaba.fastjson.parser.JSONScanner;
import com.alibaba.fastjson.parser.deserializer.ASMDeserializerFactory;
import com.huawei.hms.support.log.HMSLog;
import com.huawei.secure.android.common.encrypt.utils.b;
import com.jd.jt2.app.activities.NoActionBarWebContainer;
import com.jd.jt2.lib.model.NetModel;
import com.tencent.open.utils.k_2;
import com.tencent.smtt.utils.TbsLog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import io.reactivex.rxjava3.core.Observable;

import org.conscrypt.OpenSSLProvider;
import org.xmlpull.v1.XmlPullParser;

import kotlin.jvm.internal.Intrinsics;

public class StringHelper {

    /**
     * holder.findViewById(viewId) must return a TextView or the cast throws ClassCastException;
     * the view gets the builder's whole content, not only str.
     */
    public static void appendAndSetText(StringBuilder sb, String str, CommonViewHolder holder, int viewId) {
        sb.append(str);
        String result = sb.toString();
        ((TextView) holder.findViewById(viewId)).setText(result);
    }

    /**
     * str is drawn with its baseline at (x, y); the returned builder is new and empty and does not
     * hold str.
     */
    public static StringBuilder drawTextSegment(Canvas canvas, String str, float x, float y, Paint paint) {
        canvas.drawText(str, x, y, paint);
        StringBuilder sb = new StringBuilder();
        return sb;
    }

    /**
     * The instruction goes to methodWriter; the returned builder is a new, empty one and has
     * nothing to do with the instruction.
     */
    public static StringBuilder writeMethodInsn(MethodWriter methodWriter, int opcode, String owner, String name, String descriptor) {
        methodWriter.visitMethodInsn(opcode, owner, name, descriptor);
        return new StringBuilder();
    }

    public static StringBuilder startBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    public static StringBuilder startBuilderWithChar(String str, char c) {
        return new StringBuilder().append(str).append(c);
    }

    /**
     * For example, ("size=", 3, "px") gives a builder holding "size=3px".
     */
    public static StringBuilder concatWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder concat2(String str1, String str2) {
        return new StringBuilder().append(str1).append(str2);
    }

    public static StringBuilder concat3(String str1, String str2, String str3) {
        return new StringBuilder().append(str1).append(str2).append(str3);
    }

    public static StringBuilder concat5(String str1, String str2, String str3, String str4, String str5) {
        return new StringBuilder().append(str1).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * Returns the int that the context's var method gives for the joined text; with an empty sb,
     * prefix "entry" and suffix "_asm" pass "entry_asm". getDeclaredMethod looks only at the
     * context's own runtime class, so a var declared in a superclass is not found; that failure,
     * like any other reflective failure, is rethrown as IllegalStateException wrapping the cause.
     */
    public static int defineVariable(StringBuilder sb, String prefix, String suffix, Object context) {
        sb.append(prefix);
        sb.append(suffix);
        // ASMDeserializerFactory.Context is package-private in fastjson, so var is reached by reflection.
        try {
            java.lang.reflect.Method var = context.getClass().getDeclaredMethod("var", String.class);
            var.setAccessible(true);
            return (int) var.invoke(context, sb.toString());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Provider.put replaces the value already stored under a key, so if key1 equals key2 only
     * value2 is kept. The returned builder is new and empty.
     */
    public static StringBuilder putEntriesAndStartBuilder(OpenSSLProvider provider, String key1, String value1, String key2, String value2) {
        provider.put(key1, value1);
        provider.put(key2, value2);
        return new StringBuilder();
    }

    /**
     * Returns a mutable HashMap, so callers can add entries later, unlike
     * Collections.singletonMap.
     */
    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /**
     * When key1 equals key2 the map holds a single entry with value2, because the second put
     * overwrites the first.
     */
    public static HashMap pairMap(String key1, String value1, String key2, String value2) {
        HashMap map = new HashMap();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /**
     * Only map is copied, in its iteration order. obj and key are passed to Intrinsics.checkNotNull and never reach
     * the result.
     */
    public static LinkedHashMap copyMapWithKey(Map obj, String key, Map map) {
        Intrinsics.checkNotNull(obj, key);
        return new LinkedHashMap(map);
    }

    /**
     * Each call adds one more decoration, so calling it twice on the same RecyclerView adds the
     * spacing twice.
     */
    public static void addDecoration(int spacingDp, RecyclerView rv) {
        rv.addItemDecoration(new SpaceItemDecoration(spacingDp));
    }

    /**
     * The three values are wrapped in one UiError and given to listener directly, on the calling
     * thread.
     */
    public static void notifyAuthError(int errorCode, String errorMessage, String data, IUiListener listener) {
        listener.onError(new UiError(errorCode, errorMessage, data));
    }

    public static void addCardItem(int cardId, ArrayList list) {
        list.add(new DetailItem(cardId));
    }

    public static void openActivity(Activity activity, Class cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    public static void setTextFromResource(Context context, int msgResId, TextView textView) {
        textView.setText(context.getResources().getString(msgResId));
    }

    public static void launchActivity(Context context, Class cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * value is added under key1, then value2 under key2, each on the model that the previous
     * addParam returned.
     */
    public static NetModel.RequestModel addParams(int value, NetModel.RequestModel requestModel, String key1, String key2, String value2) {
        return requestModel.addParam(key1, value).addParam(key2, value2);
    }

    public static void launchWithExtra(Context context, Class cls, String key, String value) {
        Intent intent = new Intent(context, cls);
        intent.putExtra(key, value);
        context.startActivity(intent);
    }

    /**
     * Only the list's size is stored, under key2; an empty list stores 0 and no elements are
     * saved.
     */
    public static void putStringAndCount(Bundle bundle, String key1, String value1, ArrayList list, String key2) {
        bundle.putString(key1, value1);
        bundle.putInt(key2, list.size());
    }

    public static void setDefaultAnimator(RecyclerView rv) {
        rv.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
    }

    /**
     * If the exception has no message, StringBuilder appends the text "null"; the logged line is
     * the builder's whole content.
     */
    public static void logErrorMessage(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        Log.e(tag, sb.toString());
    }

    public static void logErrorViaSink(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        b.b(tag, sb.toString());
    }

    public static void logInfoHms(String message, int value, String tag) {
        HMSLog.i(tag, message + value);
    }

    /**
     * The three ints are added before indexing: index 10 with offsets 1 and 2 reads the char at
     * 13.
     */
    public static char charAtOffset(int offset1, int offset2, int index, JSONLexerBase lexer) {
        return lexer.charAt(index + offset1 + offset2);
    }

    /**
     * The result of k_2.i(str) is Base64-encoded with flags and appended to sb; then sb's whole
     * content, including anything it already held, is appended to sbuf.
     */
    public static void appendBase64(String str, int flags, StringBuilder sb, StringBuffer sbuf) {
        sb.append(Base64.encodeToString(k_2.i(str), flags));
        sbuf.append(sb.toString());
    }

    public static char scannerCharAt(int offset1, int offset2, int index, JSONScanner scanner) {
        return scanner.charAt(index + offset1 + offset2);
    }

    public static void logErrorWithException(String message, Exception e, String tag) {
        Log.e(tag, message + e);
    }

    /**
     * Each part uses its toString, so a RecyclerView with no adapter or layout manager shows
     * "null" in that place; the text starts with a space.
     */
    public static String appendViewName(RecyclerView rv, StringBuilder sb) {
        sb.append(" " + rv + ", adapter:" + rv.getAdapter() + ", layout:" + rv.getLayoutManager() + ", context:" + rv.getContext());
        return sb.toString();
    }

    public static void logThrowable(String message, Throwable t, String tag) {
        Log.e(tag, message + t);
    }

    /**
     * The simple name appears twice: String.class with "->" and ";" gives "String->String;". An
     * anonymous class has an empty simple name.
     */
    public static String buildSimpleNamePair(Class cls, StringBuilder sb, String part1, String part2) {
        sb.append(cls.getSimpleName());
        sb.append(part1);
        sb.append(cls.getSimpleName());
        sb.append(part2);
        return sb.toString();
    }

    public static void logBoolean(String message, boolean value, String tag) {
        TbsLog.i(tag, message + value);
    }

    public static String concatStringInt(String str, int value) {
        return str + value;
    }

    /**
     * The builder's joined text becomes the url, and the model returned by url is passed back so
     * calls can be chained.
     */
    public static NetModel.RequestModel setRequestUrl(StringBuilder sb, String str1, String str2, NetModel.RequestModel requestModel) {
        sb.append(str1);
        sb.append(str2);
        return requestModel.url(sb.toString());
    }

    public static String concatIntBetween(String prefix, int middle, String suffix) {
        return prefix + middle + suffix;
    }

    public static void appendAndLogInfo(StringBuilder sb, int i, String value, String tag) {
        sb.append(i);
        sb.append(value);
        Log.i(tag, sb.toString());
    }

    /**
     * The leading String makes every + a string join, so the ints are not added together: ("w=",
     * 3, ", h=", 4) gives "w=3, h=4".
     */
    public static String concatTwoInts(String prefix, int a, String middle, int b) {
        return prefix + a + middle + b;
    }

    public static void appendCharBetween(StringBuilder sb, String str1, char c, String str2) {
        sb.append(str1);
        sb.append(c);
        sb.append(str2);
    }

    public static String concatMixed(String s1, int a, String s2, int b, String s3) {
        return s1 + a + s2 + b + s3;
    }

    /**
     * The builder's full text is passed to NoActionBarWebContainer.openUrl along with the
     * activity.
     */
    public static void showWebMessage(StringBuilder sb, String message, Activity activity) {
        sb.append(message);
        NoActionBarWebContainer.openUrl(activity, sb.toString());
    }

    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static void appendToTextView(StringBuilder sb, String str, TextView tv) {
        sb.append(str);
        tv.setText(sb.toString());
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatFragment(String prefix, Fragment f, String suffix) {
        return prefix + f + suffix;
    }

    public static void appendAllThree(StringBuilder sb, String str1, String str2, String str3) {
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
    }

    /**
     * Class.toString adds the kind of type, so "type: " with String.class gives "type: class
     * java.lang.String", not just the name.
     */
    public static String concatClassName(String prefix, Class cls) {
        return prefix + cls;
    }

    public static void appendAllFour(StringBuilder sb, String str1, String str2, String str3, String str4) {
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    /**
     * Subtracts, then multiplies, then adds: x 5, scale 2, offset 3, offset2 1 gives (5 - 2) * 3 +
     * 1 = 10.
     */
    public static float scaleOffset(float x, float scale, float offset, float offset2) {
        return (x - scale) * offset + offset2;
    }

    public static void putBuiltString(StringBuilder sb, String str1, String str2, OpenSSLProvider provider, String key) {
        sb.append(str1);
        sb.append(str2);
        provider.put(key, sb.toString());
    }

    public static String concatObject(String prefix, Object obj) {
        return prefix + obj;
    }

    public static void logStackTrace(Throwable t, StringBuilder sb, String tag) {
        // The trace text from Log.getStackTraceString is added to whatever the builder already
        // holds before the whole content is logged through TbsLog.i.
        sb.append(Log.getStackTraceString(t));
        TbsLog.i(tag, sb.toString());
    }

    public static String concatStrings(String s1, String s2) {
        return s1 + s2;
    }

    /**
     * Each call wraps mapped in a new JsonParseFunction2; the Observable is whatever requestWith
     * returns for model, that function and mapper.
     */
    public static Observable queryWithMapper(Class mapped, NetworkClient apiClient, NetModel.RequestModel model, Function mapper) {
        return apiClient.requestWith(model, new JsonParseFunction2(mapped), mapper);
    }

    public static String joinThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Counts back from the end: offset 1 returns the last element and offset 2 the one before it;
     * offset 0 or an offset larger than the size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(List list, int offset) {
        return list.get(list.size() - offset);
    }

    public static String joinFour(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /**
     * trim removes leading and trailing whitespace, so input made only of spaces gives an empty
     * string.
     */
    public static String getTrimmedText(EditText et) {
        return et.getText().toString().trim();
    }

    public static String appendUrl(String url, StringBuilder sb) {
        sb.append(UMLogUtils.makeUrl(url));
        return sb.toString();
    }

    public static String concatType(String prefix, Type type) {
        return prefix + type;
    }

    public static String concatList(String prefix, List list) {
        return prefix + list;
    }

    public static String appendIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendTwo(StringBuilder sb, String str1, String str2) {
        sb.append(str1);
        sb.append(str2);
        return sb.toString();
    }

    public static String buildThree(StringBuilder sb, String str1, String str2, String str3) {
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    public static float divideOffset(float x, float scale, float offset, float offset2) {
        // x * scale is subtracted from offset and the difference is divided by offset2: x 2, scale
        // 3, offset 10, offset2 2 gives (10 - 6) / 2 = 2. This is float division, so offset2 0
        // gives infinity or NaN instead of throwing.
        return (offset - x * scale) / offset2;
    }

    public static String appendListAndString(StringBuilder sb, List list, String str) {
        sb.append(list);
        sb.append(str);
        return sb.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String str) {
        sb.append(parser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }
}
