package descriptors

/** Receives annotations (case 2 of app.task4.ValueConsumer). */
class DescriptorBuilder {
    @JvmField
    var annotations: List<Annotation> = emptyList()
}
