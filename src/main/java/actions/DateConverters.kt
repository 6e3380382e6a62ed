package actions

/** A store transaction outcome, such as TransactionAction. */
abstract class DateConverters
