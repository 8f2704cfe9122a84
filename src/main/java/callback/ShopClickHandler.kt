package callback

/** A tap on a shop of the diary ranking: the shop's codes, and the shops a grouped row stands for. */
typealias ShopClickHandler = (ArrayList<String>, ArrayList<String>?) -> Unit
