/*
 * Loads a paged list of billing records over HTTP and keeps them in memory for a list view.
 * loadNextPage sends a signed GET with the open id and current page number, and the reply comes
 * back to onResponse or onError on this same object. onResponse unwraps the body through
 * OnlineSttManager.parseResponse, turns each JSON item into an AudioTextInfo with optional
 * Dimension details, appends them to bills under the list's lock, and clears hasMore when a page
 * comes back empty. getBill reads by position and asks for the next page when the reader nears the
 * end.
 */
package app.task4;

import com.applovin.impl.fa;

import java.util.ArrayList;
import java.util.TreeMap;

import app.audio2.AudioTextInfo;
import app.audio2.Dimension;
import app.core2.OnlineSttManager;
import app.net.JsonListener;
import app.net.OkHttpRequester;
import results.Pair2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BillListLoader implements JsonListener {

    /**
     * Holds AudioTextInfo entries in page order; onResponse appends to it while holding its
     * monitor.
     */
    public final ArrayList bills = new ArrayList();
    /**
     * Starts at 0 and is sent as page_num; it grows by one for each page that parses with at least
     * one item.
     */
    public int pageNum;
    /**
     * Only cleared here, when a page comes back empty; getBill prefetches only while it is true.
     */
    public boolean hasMore;
    /**
     * Set by loadNextPage and cleared by both callbacks, so no new page request is sent until the
     * previous one has answered.
     */
    public boolean loading;
    /**
     * Its c method is called after a page is added or a request ends in error; it may be null.
     */
    public fa listener;

    @Override
    public final void onResponse(int httpCode, String body) {
        // Cleared first so that even the early returns below allow another request.
        loading = false;
        // A null value is treated as an error with an empty message; otherwise the value is the
        // JSON array text of the page.
        Pair2 result = OnlineSttManager.getInstance().parseResponse(body);
        if (result.value != null) {
            try {
                synchronized (bills) {
                    // Returning here also skips the listener call below, so an empty page notifies
                    // no one.
                    if (((String) result.value).length() == 0) {
                        hasMore = false;
                        return;
                    }

                    JSONArray arr = new JSONArray((String) result.value);
                    if (arr.length() == 0) {
                        hasMore = false;
                        return;
                    }
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject item = arr.getJSONObject(i);
                        int type = item.getInt("type");
                        int totalTimeInS = item.getInt("total_time");
                        item.optInt("record_time");
                        // created_time is multiplied by 1000 into milliseconds, e.g. 1700000000
                        // becomes 1700000000000.
                        long createTime = item.getLong("created_time") * 1000;
                        item.optString("product");

                        // details stays null when the item has no list or an empty one, so readers
                        // must check for null rather than for an empty list.
                        ArrayList list2 = null;
                        JSONArray arr2 = item.optJSONArray("list");
                        if (arr2 != null) {
                            int size = arr2.length();
                            if (size != 0) {
                                list2 = new ArrayList(size);
                                for (int j = 0; j < size; j++) {
                                    JSONObject obj = arr2.getJSONObject(j);
                                    int record_time = obj.getInt("record_time");
                                    int spend = obj.getInt("spend");
                                    Dimension dimension = new Dimension();
                                    dimension.recordTime = record_time;
                                    dimension.spend = spend;
                                    list2.add(dimension);
                                }
                            }
                        }

                        AudioTextInfo info = new AudioTextInfo();
                        info.type = type;
                        info.totalTime = totalTimeInS;
                        info.createTime = createTime;
                        info.details = list2;
                        bills.add(info);
                    }
                    // The page number advances only once its page is parsed, so a page whose
                    // request fails is asked for again.
                    pageNum++;
                }

                // Reading the listener into a local once means the null check and the call see the
                // same object.
                fa l = listener;
                if (l != null) {
                    l.c();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                onError(httpCode, e.getMessage());
            }
        } else {
            onError(httpCode, "");
        }
    }

    /**
     * Ignores the code and message; it only ends the loading state and notifies the listener,
     * leaving hasMore and pageNum as they were.
     */
    @Override
    public final void onError(int httpCode, String body) {
        loading = false;
        fa l = listener;
        if (l != null) {
            l.c();
        }
    }

    public final AudioTextInfo getBill(int position) {
        // Returns null for any position outside 0 to size-1. With 20 bills, positions 16 to 19
        // trigger loadNextPage.
        if (position > -1 && position < bills.size()) {
            // Prefetch the next page when the end of the list comes near
            if (hasMore && position > bills.size() - 5) {
                loadNextPage();
            }
            return (AudioTextInfo) bills.get(position);
        }
        return null;
    }

    public final void loadNextPage() {
        // The loading check makes repeated calls from getBill harmless while a request is pending.
        if (!loading) {
            loading = true;
            TreeMap params = new TreeMap();
            params.put("open_id", OnlineSttManager.getInstance().openId);
            params.put("page_num", String.valueOf(pageNum));
            // The common parameters must be added before signParams so they are in the map when it
            // is signed; the TreeMap keeps keys in sorted order.
            OnlineSttManager.getInstance().addCommonParams(params);
            OnlineSttManager.signParams(params);
            // The base URL can be overridden by the recorder_service.base_url system property;
            // this object receives the reply.
            OkHttpRequester.getInstance().enqueueGetWithParams(System.getProperty("recorder_service.base_url", "https://api.recorder-service.example") + "/v1.1/stt/bill_list/vr_oversea", params, this);
        }
    }
}
