package channels

/** A message inbox (MediaUtils.cancelInbox), which nothing calls. */
interface Inbox
