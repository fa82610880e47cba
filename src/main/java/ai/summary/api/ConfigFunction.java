package ai.summary.api;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Handler;

import com.takusemba.spotlight.SpotlightView;

import app.analytics.BqGateway;
import app.stream.PairHolder;
import app.summary.SummaryTaskCallable;
import app.summary.SummaryTaskDao;
import app.tracking.AppDatabase;
import app.tracking.InvalidationTracker;
import app.tracking.QueryLiveData;
import app.tracking.RoomSqlQuery;
import core.UnitValue;
import functions.ResultSupplier;

import java.util.Locale;
import java.util.Map;

/**
 * kind 0 starts observing the summary_task table, kind 1 builds a clearing paint, and any other
 * value starts the widget flow.
 */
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
                // No bind arguments; the newest tasks come first.
                RoomSqlQuery acquire = RoomSqlQuery.acquire(0, "SELECT * FROM summary_task ORDER BY createTime DESC");
                InvalidationTracker invalidationTracker = ((AppDatabase) database.database).invalidationTracker;
                String[] strArr = {"summary_task"};
                SummaryTaskCallable summaryTaskCallable = new SummaryTaskCallable(database, acquire);
                invalidationTracker.getClass();
                String[] strArr2 = invalidationTracker.resolveTableNames(strArr);
                // every observed table has to be known to the tracker
                for (String str : strArr2) {
                    Map map = invalidationTracker.tableMap;
                    Locale locale = Locale.US;
                    // Names are lowercased with Locale.US so the lookup does not depend on the
                    // device locale's case rules.
                    if (!map.containsKey(com.applovin.shadow.okhttp3.a_2.q(locale, "US", str, locale,
                            "this as java.lang.String).toLowerCase(locale)"))) {
                        throw new IllegalArgumentException("There is no table with name ".concat(str));
                    }
                }
                PairHolder pairHolder = invalidationTracker.pairHolder;
                pairHolder.getClass();
                // The resolved names are passed on, so the live data watches exactly the tables
                // checked above.
                QueryLiveData queryLiveData = new QueryLiveData((AppDatabase) pairHolder.first, pairHolder, summaryTaskCallable, strArr2);
                TaskListMapper taskListMapper = new TaskListMapper(0);
                CallbackObserver callbackObserver = new CallbackObserver(0, taskListMapper);
                // Results reach TaskListMapper through the observer registered on AiSummary.lock.
                AiSummary.lock.observe(queryLiveData, callbackObserver);
                return UnitValue.INSTANCE;
            case 1:
                int i3 = SpotlightView.h;
                Paint paint = new Paint();
                // CLEAR mode erases destination pixels wherever this paint draws.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                return paint;
            default:
                return BqGateway.startFlow("widget", "widget_flow", null, "setting", null, null);
        }
    }
}
