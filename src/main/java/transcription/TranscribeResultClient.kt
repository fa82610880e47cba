/*
 * Supplies the fixed parts of a transcription result request: the result URL for a task, empty
 * query parameters, a response parser, default flags and a version key. It also serves as a
 * ViewModel factory, a content-based CharSequence equality strategy and a builder factory.
 */
package transcription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import building.BuilderFactory
import builders.TranscribeResultClientBuilder
import flags.FlagProvider
import parsing.ParserProvider
import task.PathTask
import request.config.NamedValue
import taskresult.ResultRequest
import text.BuildContext
import text.CharSequenceUtils
import text.EqualityStrategy
import versioning.VersionKeyProvider
import viewmodels.SharedStateViewModel

import java.util.ArrayList
import java.util.TreeMap

import org.json.JSONException
import org.json.JSONObject

class TranscribeResultClient : VersionKeyProvider, FlagProvider, BuilderFactory, ResultRequest, EqualityStrategy, ViewModelProvider.Factory,
    ParserProvider {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SharedStateViewModel() as T

    override fun getVersionKey(): String = "version"

    override fun defaultFlags(): IntArray = intArrayOf(0, 101, 102)

    /**
     * Only task.id varies, and it is appended to a fixed base path.
     */
    override fun getName(task: PathTask): String = "https://transcribe.api.example/v1.0/transcribe/task/result/${task.id}"

    override fun getMap(task: PathTask): TreeMap<String, String> = TreeMap()

    @Throws(JSONException::class)
    override fun parseList(task: PathTask, json: String): ArrayList<NamedValue> {
        val list = ArrayList<NamedValue>()
        val jo = JSONObject(json).getJSONObject("results")
        val keys = jo.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val result = jo.getString(key)
            if (result.isNotEmpty())
                list.add(NamedValue(key, result))
        }
        return list
    }

    /**
     * Compares by characters, so two distinct objects with the same text are equal, and hashCode
     * matches this.
     */
    override fun equals(o: Any?, o1: Any?): Boolean =
        CharSequenceUtils.contentEquals(o as CharSequence?, o1 as CharSequence?)

    override fun hashCode(o: Any?): Int = CharSequenceUtils.contentHash(o as CharSequence?)

    override fun createBuilder(context: BuildContext): Any = TranscribeResultClientBuilder(context)
}
