package slots

/** One slot of the array that IntentSenderRequestBuilder(size) allocates. */
class SlotHolder
