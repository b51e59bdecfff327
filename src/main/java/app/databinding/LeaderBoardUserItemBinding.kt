package app.databinding

/** The leaderboard row's binding (R.layout.item_leaderboard) under the name that this package's callers import. */
typealias LeaderBoardUserItemBinding = com.raldator.androidapp.databinding.ItemLeaderboardBinding
