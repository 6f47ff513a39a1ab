package app.pairing

/** The answer of a status poll: PairClaimed, PairWaiting or PairExpired. */
interface PairResult

/** The code is not claimed yet; polling goes on. */
object PairWaiting : PairResult

/** The code is gone (expired or unknown to the server); a new one is fetched. */
object PairExpired : PairResult

// ConnectRetryLoop names the same two answers PairPending and PairRejected.
typealias PairPending = PairWaiting
typealias PairRejected = PairExpired
