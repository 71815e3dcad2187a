package bean

/**
 * The match a simulated account belongs to: its id and status, and its start and end times in
 * seconds.
 */
data class MatchInfo(var startTime: Long, var id: Int, var endTime: Long, var status: Int)
