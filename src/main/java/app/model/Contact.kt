/*
 * Contact record whose val lists stay mutable and are shared by copy().
 */
package app.model

data class Contact(val id: Long, val name: String, val emailList: ArrayList<String>, val phoneNumberList: ArrayList<String>)
