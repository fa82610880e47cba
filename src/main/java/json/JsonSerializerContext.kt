package json

import headers.HeaderValidator
import kotlinx.serialization.json.JsonConfiguration

/** What a JSON encoder knows while choosing a write mode: its serializers module and configuration. */
class JsonSerializerContext(val module: HeaderValidator, val configuration: JsonConfiguration)
