/*
 * Data class, so two users are equal when both email and uid match.
 */
package model

data class User(val email: String = "", val uid: String = "")
