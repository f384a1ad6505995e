package model

/** A coin pack of the pay backend (coin/options); [price] and [extraAmount] in fen. */
class RechargeOption(val id: Long = 0, val price: Int = 0, val extraAmount: Int = 0, val coin: Int = 0, val extraCoin: Int = 0)
