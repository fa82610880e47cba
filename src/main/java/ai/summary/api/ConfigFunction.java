/*
 * Provides three parameterless actions chosen by the kind code given at construction, each run
 * through invoke(). Kind 0 builds a Room-backed LiveData over the summary_task rows, newest
 * createTime first, and feeds it into AiSummary.liveData through a CallbackObserver that wraps a
 * TaskListMapper, then returns the unit value. Kind 1 returns a fresh Paint in CLEAR mode. Any
 * other kind returns the result of BqGateway.startFlow called with widget and setting arguments.
 */
package ai.summary.api;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;

import com.takusemba.spotlight.SpotlightView;

import app.analytics.BqGateway;
import app.summary.SummaryTaskCallable;
import app.summary.SummaryTaskDao;
import app.tracking.AppDatabase;
import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import app.tracking.RoomSqlQuery;
import core.UnitValue;
import functions.ResultSupplier;

import java.util.Locale;
import java.util.Map;

public final class ConfigFunction implements ResultSupplier {
    public final int kind;

    public ConfigFunction(int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke() {
        int i2 = this.kind;
        switch (i2) {
            case 0:
                Handler handler = AiSummary.mainHandler;
                SummaryTaskDao database = AiSummary.getDatabase();
                database.getClass();
                // The query takes zero bind arguments, and the SQL itself fixes the order so the
                // newest task comes first.
                RoomSqlQuery acquire = RoomSqlQuery.acquire(0, "SELECT * FROM summary_task ORDER BY createTime DESC");
                InvalidationTracker invalidationTracker = ((AppDatabase) database.getDatabase()).getInvalidationTracker();
                String[] strArr = {"summary_task"};
                // The callable is what the live data runs to compute each value from the acquired
                // query.
                SummaryTaskCallable summaryTaskCallable = new SummaryTaskCallable(database, acquire);
                invalidationTracker.getClass();
                // Room's createLiveData checks that every observed table is known to the tracker
                // (names lowercased with Locale.US) and throws "There is no table with name ..."
                // otherwise; the live data watches the resolved tables.
                LiveData queryLiveData = invalidationTracker.createLiveData(strArr, false, summaryTaskCallable);
                TaskListMapper taskListMapper = new TaskListMapper(0);
                CallbackObserver callbackObserver = new CallbackObserver(0, taskListMapper);
                // Results reach TaskListMapper through the observer registered on AiSummary.liveData.
                AiSummary.liveData.addSource(queryLiveData, callbackObserver);
                return UnitValue.INSTANCE;
            case 1:
                int i3 = SpotlightView.h;
                Paint paint = new Paint();
                // In CLEAR mode anything drawn with this paint wipes the destination pixels to
                // transparent instead of painting over them.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                return paint;
            default:
                return BqGateway.startFlow("widget", "widget_flow", null, "setting", null, null);
        }
    }
}
