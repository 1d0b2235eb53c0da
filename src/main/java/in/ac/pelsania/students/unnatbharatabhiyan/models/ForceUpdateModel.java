package in.ac.pelsania.students.unnatbharatabhiyan.models;

/**
 * Response of Api.checkForForceUpdate; nothing reads a member of it.
 */
public class ForceUpdateModel {
}
