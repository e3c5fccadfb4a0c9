// Stand-in for com.google.firebase.Firebase (firebase-common): the receiver of the per-product extensions.
package com.google.firebase

object Firebase
