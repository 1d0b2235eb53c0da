package in.ac.pelsania.students.unnatbharatabhiyan.models;

/**
 * Response of Api.getDistrictName; nothing reads a member of it.
 */
public class DistrictModel {
}
