/*
 * Turns JsonListener's two callbacks into onSuccess and onFailure: a JSON body whose status is 0
 * succeeds, and every other path ends in onFailure with the request code.
 */
package app.net;

import androidx.core.view.i2_2;

import org.json.JSONObject;

public abstract class JsonResponseCallback implements JsonListener{

    public int requestCode;

    public JsonResponseCallback()
    {
        // Starts at -1; this class never reads the field.
        requestCode = -1;
    }

    @Override
    public final void onResponse(int i, String s)
    {
        // The try also covers onSuccess, so an exception thrown there leads to onFailure after
        // onSuccess has started.
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            int status = jsonobject.getInt("status");
            // With status 0 the "data" string goes through i2_2.o before onSuccess; a missing key
            // or malformed body is caught below and also ends in onFailure.
            if(status == 0)
                onSuccess(i, i2_2.o(jsonobject.getString("data")));
            else
            {
                jsonobject.getString("msg");
                onFailure(i);
            }
        }
        catch(Exception exception)
        {
            exception.getMessage();
            onFailure(i);
        }
    }

    @Override
    public final void onError(int i, String s)
    {
        onFailure(i);
    }

    public abstract void onFailure(int i);

    public abstract void onSuccess(int i, String s);
}
