/*
 * Counter view model subclass adding two integer constants, VALUE_ONE and VALUE_TWO.
 */
package app.viewmodel

class NamedCounterModel(name: String) : CounterViewModel(name) {
    companion object {
        const val VALUE_ONE: Int = 1
        const val VALUE_TWO: Int = 2
    }
}
