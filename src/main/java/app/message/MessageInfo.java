/*
 * Plain mutable holder for a message's identifiers, type, real-time flag and expiry point, with a
 * toString that prints every field.
 */
package app.message;

public final class MessageInfo {
    public int id;
    public int typeId;
    public String type;
    public boolean realTime;
    public long expirePoint;

    @Override
    public final String toString() {
        return "MessageInfo{id=" + this.id + ", typeId=" + this.typeId + ", type='" + this.type + "', realTime=" + this.realTime + ", expirePoint=" + this.expirePoint + "}";
    }
}
