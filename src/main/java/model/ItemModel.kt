package model

/** Value kept by the default case of app.task4.ValueConsumer. */
class ItemModel
