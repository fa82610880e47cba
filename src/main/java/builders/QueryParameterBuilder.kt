package builders

/** Holder of annotations handed on to a DescriptorBuilder (case 2 of app.task4.ValueConsumer). */
class QueryParameterBuilder {
    @JvmField
    var annotations: List<Annotation> = emptyList()
}
