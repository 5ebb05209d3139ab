package io.agora.avc.convert

// bitwise complement with the sign bit cleared
fun Int.clearSignBit(): Int {
    // The result is never negative; for example 5 becomes 0x7FFFFFFA and -1 becomes 0.
    return this.inv() and 0x7FFF_FFFF
}
