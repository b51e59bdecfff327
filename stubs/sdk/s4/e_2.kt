// Stand-in for a library class that the merged lambda code in app.usecase.bindings.CallbackHandler knows only by
// its obfuscated name s4.e_2.a_2 (a class nested in s4.e_2): that code only casts a callback's argument to it and
// hands it back. Which library it came from cannot be told from the code, and nothing in the app makes one.
// Called members only (none).
package s4

class e_2 {
    class a_2
}
