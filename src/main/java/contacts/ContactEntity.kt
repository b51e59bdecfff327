/*
 * Holds a contact's numeric id and name as an identifiable list item.
 */
package contacts

import app.list.Identifiable

class ContactEntity(override val id: Long,  val name: String): Identifiable<Long> {

    /**
     * Two contacts are equal only when both id and name match, so the same id with a different
     * name counts as a different item.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContactEntity) return false
        if (id != other.id) return false
        if (name != other.name) return false
        return true
    }

    /**
     * Hashes the same two fields that equals compares, combined with the factor 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return StringBuilder("ContactBasicViewEntity(id=")
            .append(id).append(", name=").append(name).append(")")
            .toString()
    }
}
